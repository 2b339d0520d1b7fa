// Stand-in for Fabric Loader's Mixin service: class bytes, resources, properties and a stderr logger.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IClassTracker, IGlobalPropertyService {
    record Key(String name) implements IPropertyKey {}
    private static final Map<IPropertyKey, Object> PROPS = new HashMap<>();
    private static final ClassLoader APP = ClassLoader.getSystemClassLoader();

    IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

    public String getName() { return "DeadlyShop"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return this; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return APP.getResourceAsStream(name); }

    public URL[] getClassPath() { return new URL[0]; }
    /**
     * Loads through the system class loader; under Fabric Loader, Mixin's service loads through
     * the Knot class loader.
     */
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, APP); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, APP); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, APP); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }
    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = APP.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    public void registerInvalidClass(String name) {}
    /**
     * Always false here, whereas Fabric Loader's service asks Knot whether the class is already
     * loaded.
     */
    public boolean isClassLoaded(String name) { return false; }
    public String getClassRestrictions(String name) { return ""; }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) PROPS.get(key); }
    public void setProperty(IPropertyKey key, Object value) { PROPS.put(key, value); }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPS.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { Object v = PROPS.get(key); return v == null ? def : v.toString(); }

    @Override protected ILogger createLogger(String name) {
        return new LoggerAdapterAbstract(name) {
            public String getType() { return "stderr"; }
            public void catching(Level level, Throwable t) { log(level, "Catching", t); }
            public void log(Level level, String msg, Object... params) {
                FormattedMessage m = new FormattedMessage(msg, params);
                log(level, m.getMessage(), m.getThrowable());
            }
            public void log(Level level, String msg, Throwable t) {
                // DEBUG and TRACE come after INFO in Mixin's Level order, so they are dropped and
                // the rest is printed to stderr; Fabric Loader passes Mixin messages to its own
                // logging instead.
                if (level.compareTo(Level.INFO) > 0) return;
                System.err.println("[" + level + "] [" + getId() + "] " + msg);
                if (t != null) t.printStackTrace();
            }
            public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing", t); return t; }
        };
    }
}
