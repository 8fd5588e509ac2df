package unnamed

import android.view.View
import com.draratro.playmemories.mobile.guide.connect.ModelListController

/**
 * A button of the model-select screen's two-button cases: index 0 acts as picking a model (the
 * new-UI button), index 1 as the other-model button (the old-UI one).
 */
class ModelSelectClickListenerA(val index: Int, val controller: ModelListController) : View.OnClickListener {
    override fun onClick(view: View) {
        if (index == 0) {
            controller.selectModel(0)
        } else {
            controller.selectOtherModel()
        }
    }
}
