/*
 * A Media3 time bar that keeps the enabled state a caller requests separate from a forced disable.
 * The view is actually enabled only when it was asked to be enabled and force-disable is off.
 * Because the request is stored, lifting the force restores whatever was last requested.
 */
package vn.telvazo.ytbextractor

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar

class ExtendedTimeBar : DefaultTimeBar {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    timebarAttrs: AttributeSet?
  ) : super(
    context,
    attrs,
    defStyleAttr,
    timebarAttrs
  )

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    timebarAttrs: AttributeSet?,
    defStyleRes: Int
  ) : super(
    context,
    attrs,
    defStyleAttr,
    timebarAttrs,
    defStyleRes
  )

  /**
   * Last value passed to setEnabled, seeded with the state after the superclass constructor.
   */
  private var enabled = isEnabled
  private var forceDisabled = false

  override fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
    super.setEnabled(enabled && !forceDisabled)
  }

  /**
   * Re-applies the stored request so the new force flag takes effect immediately.
   */
  fun setForceDisabled(forceDisabled: Boolean) {
    this.forceDisabled = forceDisabled
    this.setEnabled(enabled)
  }
}
