/*
 * Forwards clicks to handleClick unless ClickUtils' shared default slot accepted a click less than
 * a second ago.
 */
package com.talsaren.zhenhaowan.util;

import android.view.View;

public abstract class AvoidDoubleClickListener implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    if(!ClickUtils.isFastDoubleClick()){
      handleClick(v);
    }
  }

  protected abstract void handleClick(View v);

}
