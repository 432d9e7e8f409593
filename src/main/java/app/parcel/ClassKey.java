package app.parcel;

import java.util.Arrays;

// All instances are interchangeable: equality and hash depend only on the type.
public final class ClassKey implements com.google.android.gms.common.api.e_2 {
    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassKey;
    }

    @Override
    public final int hashCode() {
        // Hashing only the class object gives all equal instances one hash, as the equality rule
        // requires.
        return Arrays.hashCode(new Object[]{ClassKey.class});
    }
}
