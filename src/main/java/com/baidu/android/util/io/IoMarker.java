/*
 * Declares an empty package-private marker interface annotated with @Keep and @Beta.
 */
package com.baidu.android.util.io;

import androidx.annotation.Keep;
import marker.Beta;

@Keep
@Beta
interface IoMarker {

}
