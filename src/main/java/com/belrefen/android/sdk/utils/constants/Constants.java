package com.belrefen.android.sdk.utils.constants;

import android.support.annotation.Keep;

@Keep
public class Constants {

}
