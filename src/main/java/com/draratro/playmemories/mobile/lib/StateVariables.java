/*
 * Holds an array of StateVar entries, empty by default. The copy constructor deep-copies each
 * entry through the StateVar copy constructor.
 */
package com.draratro.playmemories.mobile.lib;

class StateVariables {
    private StateVar[] mVariables;

    StateVariables() {
        mVariables = new StateVar[0];
    }

    StateVariables(StateVariables stateVariables) {
        int size = stateVariables.mVariables.length;
        mVariables = new StateVar[size];
        for (int i = 0; i < size; i++) {
            mVariables[i] = new StateVar(stateVariables.mVariables[i]);
        }
    }

    /**
     * After this, getVariables returns null.
     */
    void free() {
        mVariables = null;
    }

    StateVar[] getVariables() {
        return mVariables;
    }
}
