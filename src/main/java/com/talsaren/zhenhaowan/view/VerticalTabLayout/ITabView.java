package com.talsaren.zhenhaowan.view.VerticalTabLayout;

import android.graphics.Color;

/**
 * One tab of a VerticalTabLayout, and the value types a TabAdapter hands out for it: a title, an
 * optional icon and an optional badge.
 */
public interface ITabView {

    ITabView setTitle(TabTitle title);

    ITabView setIcon(TabIcon icon);

    ITabView setBadge(TabBadge badge);

    ITabView setBackground(int resId);

    /**
     * Tab text with its size in sp and its colors for the selected and normal states.
     */
    class TabTitle {
        final String content;
        final int textSize;
        final int selectedColor;
        final int normalColor;

        private TabTitle(Builder builder) {
            content = builder.content;
            textSize = builder.textSize;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int selectedColor = Color.BLACK;
            private int normalColor = Color.GRAY;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int sp) {
                this.textSize = sp;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /**
     * Drawable resources shown above the title, one for the selected and one for the normal state.
     */
    class TabIcon {
        final int selectedIcon;
        final int normalIcon;

        public TabIcon(int selectedIcon, int normalIcon) {
            this.selectedIcon = selectedIcon;
            this.normalIcon = normalIcon;
        }
    }

    /**
     * Short text (usually a count) shown in a red dot at the tab's top right; empty text hides it.
     */
    class TabBadge {
        final String text;

        public TabBadge(String text) {
            this.text = text;
        }
    }
}
