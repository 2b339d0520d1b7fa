// Stand-in for Mojang DataFixerUpper: a result or an error message.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;

public class DataResult<R> {
    private final Either<R, String> result;

    private DataResult(Either<R, String> result) {
        this.result = result;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(Either.left(value));
    }

    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(Either.right(message));
    }

    /**
     * Right holds only the message; DataFixerUpper gives a PartialResult.
     */
    public Either<R, String> get() {
        return result;
    }
}
