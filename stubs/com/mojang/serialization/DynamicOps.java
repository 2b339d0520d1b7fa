// Stand-in for Mojang DataFixerUpper: reads and writes values of a format.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);
}
