/*
 * Supplies ImageZoomHelper objects for Dagger. create() returns one shared factory object, while
 * get(), provideInstance() and newImageZoomHelper() each build a new helper with its no-argument
 * constructor.
 */
package com.quanoto.medikaynak.common.scale;

import dagger.internal.Factory;

public final class ImageZoomHelper_Factory implements Factory<ImageZoomHelper> {
  private static final ImageZoomHelper_Factory INSTANCE = new ImageZoomHelper_Factory();

  @Override
  public ImageZoomHelper get() {
    return provideInstance();
  }

  public static ImageZoomHelper provideInstance() {
    return new ImageZoomHelper();
  }

  public static ImageZoomHelper_Factory create() {
    return INSTANCE;
  }

  public static ImageZoomHelper newImageZoomHelper() {
    return new ImageZoomHelper();
  }
}
