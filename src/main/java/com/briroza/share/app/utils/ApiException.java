package com.briroza.share.app.utils;

import com.briroza.share.app.modelClass.CommonModel;

/**
 * Extends Throwable, so catch (Exception) does not catch it. The model must be non-null.
 */
public final class ApiException extends Throwable {
      public final CommonModel model;

      public ApiException(CommonModel model) {
         super(model.getMessage());
         this.model = model;
      }
}
