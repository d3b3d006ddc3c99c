/*
 * An update options type with no fields, serializable through kotlinx.serialization.
 */
package com.taptap.sdk.update.option

import com.taptap.sdk.kit.ITapTapOptionsInternal
import kotlinx.serialization.Serializable

@Serializable
class TapTapUpdateOptions : ITapTapOptionsInternal
