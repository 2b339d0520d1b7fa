/*
 * Registers items in the item registry under one mod's namespace and adds them to a creative group
 * the helper creates, with shortcuts for swords, tools, bows and armor sets. Every create method
 * ends in createItem(id, item, group), which registers the item and, for a non-null group,
 * subscribes a listener that adds it to that group's entries. The static methods inspect
 * registries, inventories, equipment slots and hands, and register model predicates for bows and
 * shields.
 */
package com.landerex.gen;

import com.landerex.gen.declared.NewAxeItem;
import com.landerex.gen.declared.NewPickaxeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1753;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("UnstableApiUsage")
public class ItemHelper {
    private final String modId;
    private final class_1761 itemGroup;
    /**
     * Read lazily by the group icon supplier, so setItemGroupIcon has to be called before that
     * supplier first runs.
     */
    private class_1792 itemGroupIcon;

    /**
     * The group's identifier is modId:"general", and its icon lambda builds a new stack from
     * itemGroupIcon each time it runs instead of capturing the value at construction.
     */
    protected ItemHelper(String modId) {
        this.modId = modId;
        itemGroup = FabricItemGroup.builder(new class_2960(modId, "general"))
                .method_47320(() -> new class_1799(itemGroupIcon)).method_47324();
    }

    public FabricItemSettings getDefaultItemSettings() {
        return new FabricItemSettings();
    }

    public FabricItemSettings getDefaultItemSettings(int maxCount) {
        return new FabricItemSettings().maxCount(maxCount);
    }


    public class_1753 createBowItem(String id) {
        return createBowItem(id, new class_1753(getDefaultItemSettings().maxCount(1)));
    }

    /**
     * The registered item is cast to class_1753, so passing any other item type throws
     * ClassCastException; the bow model predicates are registered after the item.
     */
    public class_1753 createBowItem(String id, class_1792 item) {
        class_1753 bowItem = ((class_1753) createItem(id, item));
        registerBow(bowItem);
        return bowItem;
    }

    public class_1792 createSwordItem(String id, class_1832 material) {
        // Uses the defaults attack damage 3 and attack speed -2.4; the pickaxe and axe shortcuts
        // below use 1 and -2.8.
        return createSwordItem(id, material, 3, -2.4F);
    }

    public class_1792 createPickaxeItem(String id, class_1832 material, int attackDamage, float attackSpeed) {
        return createItem(id, new NewPickaxeItem(material, attackDamage, attackSpeed, getDefaultItemSettings().maxCount(1)));
    }

    public class_1792 createPickaxeItem(String id, class_1832 material) {
        return createPickaxeItem(id, material, 1, -2.8F);
    }

    public class_1792 createAxeItem(String id, class_1832 material, int attackDamage, float attackSpeed) {
        return createItem(id, new NewAxeItem(material, attackDamage, attackSpeed, getDefaultItemSettings().maxCount(1)));
    }

    public class_1792 createAxeItem(String id, class_1832 material) {
        return createAxeItem(id, material, 1, -2.8F);
    }

    public class_1792 createArmorItem(String id, class_1741 armorMaterial, class_1738.class_8051 type) {
        return createItem(id, new class_1738(armorMaterial, type, getDefaultItemSettings()));
    }

    /**
     * method_7864 delegates to method_7848, so both name methods return the given itemName
     * whatever the stack.
     */
    public class_1792 createArmorItem(String id, class_1741 armorMaterial, class_1738.class_8051 type, class_5250 itemName) {
        return createItem(id, new class_1738(armorMaterial, type, getDefaultItemSettings()){
            @Override
            public class_2561 method_7864(class_1799 stack) {
                return this.method_7848();
            }
            @Override
            public class_2561 method_7848() {
                return itemName;
            }
        });
    }
    
    /**
     * Ids are the material's method_7694 string plus a part suffix. The list order, boots,
     * leggings, chestplate then helmet, is what isWearingArmor reads by index.
     */
    public List<class_1792> createArmorItemSet(class_1741 armorMaterial) {
        final String name = armorMaterial.method_7694();
        List<class_1792> items = Arrays.asList(
                createArmorItem(name+"_boots", armorMaterial, class_1738.class_8051.field_41937),
                createArmorItem(name+"_leggings", armorMaterial, class_1738.class_8051.field_41936),
                createArmorItem(name+"_chestplate", armorMaterial, class_1738.class_8051.field_41935),
                createArmorItem(name+"_helmet", armorMaterial, class_1738.class_8051.field_41934));
        return items;
    }

    public class_1761 getItemGroup() {
        return itemGroup;
    }

    public void setItemGroupIcon(class_1792 item) {
        itemGroupIcon = item;
    }

    public class_1792 createItem(String id, class_1792 item) {
        return createItem(id, item, itemGroup);
    }

    /**
     * The listener registered through ItemGroupEvents runs when the group's entries are built, not
     * during this call.
     */
    public class_1792 createItem(String id, class_1792 item, @Nullable class_1761 itemGroup) {
        class_1792 theItem = class_2378.method_10230(class_7923.field_41178, new class_2960(modId, id), item);
        if(itemGroup != null) ItemGroupEvents.modifyEntriesEvent(itemGroup).register(entries -> entries.method_45421(theItem));
        return theItem;
    }


    public class_1792 createSimpleItem(String id) {
        return createItem(id, new class_1792(getDefaultItemSettings()));
    }

    public class_1792 createSwordItem(String id, class_1832 material, int attackDamage, float attackSpeed) {
        return createItem(id, new class_1829(material, attackDamage, attackSpeed, getDefaultItemSettings().maxCount(1)));
    }

    /**
     * Goes through each item's method_8389 result to read the namespace and build the identifier.
     */
    public static ArrayList<class_2960> getIdentifiersFromNamespace(String namespace) {
        ArrayList<class_2960> identifiers = new ArrayList<>();
        for (Map.Entry<class_5321<class_1792>, class_1792> entry : class_7923.field_41178.method_29722()) {
            if (getItemIdNamespace(entry.getValue().method_8389()).equals(namespace)){
                identifiers.add(getIdfromItem(entry.getValue().method_8389()));
            }
        }
        return identifiers;
    }

    /**
     * Needs exactly four items in createArmorItemSet order: index 3 is checked against slot
     * field_6169, 2 against field_6174, 1 against field_6172 and 0 against field_6166. Any other
     * list size returns false.
     */
    public static boolean isWearingArmor(class_1309 entity, List<class_1792> items) {
        return items.size()==4 &&
                entity.method_6118(class_1304.field_6169).method_7909() == items.get(3) &&
                entity.method_6118(class_1304.field_6174).method_7909() == items.get(2) &&
                entity.method_6118(class_1304.field_6172).method_7909() == items.get(1) &&
                entity.method_6118(class_1304.field_6166).method_7909() == items.get(0);
    }

    /**
     * The AtomicBoolean only holds a result the lambda can change. Every stack from method_5661 is
     * visited even after a match.
     */
    public static boolean isWearingItem(class_1309 entity, class_1792 item) {
        AtomicBoolean atBooleanWI = new AtomicBoolean(false);
        entity.method_5661().forEach(itemStack -> {
            if(itemStack.method_7909() == item) atBooleanWI.set(true);
        });
        return atBooleanWI.get();
    }

    public static boolean isWearingHat(class_1309 entity, class_1792 item) {
        return entity.method_6118(class_1304.field_6169).method_7909() == item;
    }

    public static boolean hasItemInOffhand(class_1657 playerEntity, class_1792 item) {
        return playerEntity.method_6079().method_7909() == item;
    }

    public static boolean hasItemInMainhand(class_1657 playerEntity, class_1792 item) {
        return playerEntity.method_6047().method_7909() == item;
    }

    public static boolean hasItemInHand(class_1657 playerEntity, class_1792 item) {
        return hasItemInMainhand(playerEntity, item) || hasItemInOffhand(playerEntity, item);
    }

    public static boolean isUsingItem(class_1657 playerEntity, class_1792 item) {
        return playerEntity.method_6030().method_7909() == item;
    }

    public static String getItemIdPath(class_1792 item) {
        return class_7923.field_41178.method_10221(item).method_12832();
    }

    public static String getItemIdNamespace(class_1792 item) {
        return class_7923.field_41178.method_10221(item).method_12836();
    }

    /**
     * Linear scan over all method_5439 slots that stops at the first stack whose item matches.
     */
    public static boolean hasItem(class_1661 inventory, class_1792 item) {
        boolean result = false;
        for(int i = 0; i < inventory.method_5439(); i++)  {
            class_1799 itemStack = inventory.method_5438(i);
            if(itemStack.method_7909() == item) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first matching stack itself, or null if no slot holds the item.
     */
    public static @Nullable class_1799 getItemStack(class_1661 inventory, class_1792 item) {
        class_1799 result = null;
        for(int i = 0; i < inventory.method_5439(); i++)  {
            class_1799 itemStack = inventory.method_5438(i);
            if(itemStack.method_7909() == item) {
                result = itemStack;
                break;
            }
        }
        return result;
    }

    /**
     * Passes the player's method_31548 inventory on, so it can return null too even though it
     * lacks the annotation.
     */
    public static class_1799 getItemStack(class_1657 user, class_1792 item) {
        return getItemStack(user.method_31548(), item);
    }

    public static boolean hasItem(class_1657 user, class_1792 item) {
        return hasItem(user.method_31548(), item);
    }

    public static class_2960 getIdfromItem(class_1792 item) {
        return class_7923.field_41178.method_10221(item);
    }

    public static class_1792 getItemFromId(class_2960 identifier) {
        return class_7923.field_41178.method_10223(identifier);
    }

    /**
     * "pull" is 0 unless the entity's method_6030 stack is this exact stack, in which case it is
     * (method_7935 - method_6014) / 20, so a difference of 10 gives 0.5. "pulling" is 1 only when
     * method_6115 is true and that same stack is in use. Both predicates return 0 when no entity
     * is given.
     */
    public static void registerBow(class_1792 item) {
        FabricModelPredicateProviderRegistry.register(item, new class_2960("pull"), (itemStack, world, livingEntity, seed) -> {
            if (livingEntity == null) {
                return 0.0F;
            } else {
                return livingEntity.method_6030() != itemStack ? 0.0F : (itemStack.method_7935() - livingEntity.method_6014()) / 20.0F;
            }
        });
        FabricModelPredicateProviderRegistry.register(item, new class_2960("pulling"), (itemStack, world, livingEntity, seed) -> {
            if (livingEntity == null) {
                return 0.0F;
            } else {
                return livingEntity.method_6115() && livingEntity.method_6030() == itemStack ? 1.0F : 0.0F;
            }
        });
    }

    /**
     * "blocking" follows the same rule as "pulling": 1 only while the entity is using this exact
     * stack, 0 otherwise or when the entity is null.
     */
    public static void registerShield(class_1792 item) {
        FabricModelPredicateProviderRegistry.register(item, new class_2960("blocking"), (stack, world, entity, seed) -> entity != null && entity.method_6115() && entity.method_6030() == stack ? 1.0F : 0.0F);
    }

}
