package com.talsaren.zhenhaowan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DebugDump {
    public static void dump(View v, String indent, StringBuilder sb) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id)
          .append(" vis=").append(v.getVisibility()).append(' ').append(v.getWidth()).append('x').append(v.getHeight());
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append('\'');
        sb.append('\n');
        if (v instanceof ViewGroup) { ViewGroup g = (ViewGroup) v; for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb); }
    }
}
