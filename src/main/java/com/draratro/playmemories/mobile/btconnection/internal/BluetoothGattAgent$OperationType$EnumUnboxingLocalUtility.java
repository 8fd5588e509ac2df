/*
 * Maps integer codes to display names and flags for GATT operation types and another set of mode
 * codes. BluetoothGattAgent uses stringValueOf only to name the operation type in its assertion
 * messages.
 */
package com.draratro.playmemories.mobile.btconnection.internal;

import androidx.annotation.NonNull;

public final class BluetoothGattAgent$OperationType$EnumUnboxingLocalUtility {
    /**
     * Maps codes 1 to 4 to their names and returns the literal text "null" for any other value,
     * including 0.
     */
    public static String stringValueOf$1(final int operationMode) {
        switch (operationMode) {
        case 1:
            return "Undefined";

        case 2:
            return "Mario";

        case 3:
            return "Rosario";

        case 4:
            return "DualAf";

        default:
            return "null";
        }
    }

    /**
     * Operation types 1 to 4 are read characteristic, read descriptor, write characteristic and
     * write descriptor, as the agent uses them, and 0 maps to "null".
     */
    @NonNull public static String stringValueOf(final int operationType) {
        switch (operationType) {
        case 1:
            return "ReadChara";

        case 2:
            return "ReadDesc";

        case 3:
            return "WriteChara";

        case 4:
            return "WriteDesc";

        default:
            return "null";
        }
    }

    /**
     * Returns true only for the descriptor types 2 and 4. Any code outside 1 to 4 reaches "throw
     * null", which raises a NullPointerException.
     */
    public static boolean getIsStable(final int operationType) {
        switch (operationType) {
        case 3:
            return false;

        case 4:
            return true;

        case 1:
            return false;

        case 2:
            return true;

        default:
            throw null;
        }
    }

    /**
     * Returns true only for the write types 3 and 4, and throws a NullPointerException for codes
     * outside 1 to 4.
     */
    public static boolean getIsSynthesized(final int operationType) {
        switch (operationType) {
        case 3:
            return true;

        case 4:
            return true;

        case 1:
            return false;

        case 2:
            return false;

        default:
            throw null;
        }
    }
}
