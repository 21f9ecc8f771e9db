package app.data;

import com.briroza.share.app.modelClass.CommonModel;

/**
 * Extends Throwable, so catch (Exception) does not catch it. The model must be non-null.
 */
public final class ModelException extends Throwable {
      public final CommonModel model;

      public ModelException(CommonModel model) {
         super(model.getMessage());
         this.model = model;
      }
}
