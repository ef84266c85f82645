package layout.factory;

import model.ContentRenderModel;
import model.LayoutModel;

/**
 * Factory used to create {@link ContentRenderModel} instances for the layout model.
 */
public class LayoutFactory implements ContentRenderModel.Factory {

    /**
     * Every call delegates to Layouts.build with the model as given.
     */
    @Override
    public ContentRenderModel create(LayoutModel model) {
        return Layouts.build(model);
    }
}
