/*
 * Application class that hands startup to Tinker's loader with all patch types enabled, naming
 * SampleApplicationLike as the delegate for lifecycle calls.
 */
package com.fenronia.sjt.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {


   public SampleApplication() {
       super(ShareConstants.TINKER_ENABLE_ALL,
      "com.fenronia.sjt.base.SampleApplicationLike",
      "com.tencent.tinker.loader.TinkerLoader",
               false);
   }
}
