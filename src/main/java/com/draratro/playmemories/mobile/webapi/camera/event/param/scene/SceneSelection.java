/*
 * Holds the current scene selection and the list of selectable ones. It is built either from
 * constants directly or by converting each raw string with EnumSceneSelection.parse.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param.scene;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSceneSelection;

public final class SceneSelection {
    public final EnumSceneSelection mCurrentSceneSelection;
    public final EnumSceneSelection[] mAvailableSceneSelection;

    /**
     * Keeps the caller's array reference as given, so the caller still shares it.
     */
    public SceneSelection(final EnumSceneSelection currentSceneSelection, final EnumSceneSelection[] availableSceneSelection) {
        this.mCurrentSceneSelection = currentSceneSelection;
        this.mAvailableSceneSelection = availableSceneSelection;
    }

    public SceneSelection(final String currentSceneSelection, final String[] availableSceneSelectionArray) {
        this.mCurrentSceneSelection = EnumSceneSelection.parse(currentSceneSelection);

        // Converts each entry in turn, keeping the input's length, order and any duplicates. An
        // empty array gives an empty result, and a null array throws NullPointerException at
        // length.
        this.mAvailableSceneSelection = new EnumSceneSelection[availableSceneSelectionArray.length];
        for (int i = 0; i < availableSceneSelectionArray.length; i++) {
            this.mAvailableSceneSelection[i] = EnumSceneSelection.parse(availableSceneSelectionArray[i]);
        }
    }
}
