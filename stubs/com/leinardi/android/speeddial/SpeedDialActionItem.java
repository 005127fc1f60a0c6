// Stand-in for the speed-dial library's SpeedDialActionItem: one action's id, icon, label and
// colours, made through its Builder.
package com.leinardi.android.speeddial;

public class SpeedDialActionItem {
    final int id;
    final int fabImageResource;
    final int fabBackgroundColor;
    final int fabImageTintColor;
    final String label;
    final int labelBackgroundColor;
    final int labelColor;

    private SpeedDialActionItem(Builder b) {
        id = b.id;
        fabImageResource = b.fabImageResource;
        fabBackgroundColor = b.fabBackgroundColor;
        fabImageTintColor = b.fabImageTintColor;
        label = b.label;
        labelBackgroundColor = b.labelBackgroundColor;
        labelColor = b.labelColor;
    }

    public int getId() {
        return id;
    }

    public static class Builder {
        private final int id;
        private final int fabImageResource;
        /**
         * Colours that are never set stay 0 here, which SpeedDialView draws as transparent,
         * whereas the library marks them as not set and falls back to its theme colours.
         */
        private int fabBackgroundColor;
        private int fabImageTintColor;
        private String label;
        private int labelBackgroundColor;
        private int labelColor;

        public Builder(int id, int fabImageResource) {
            this.id = id;
            this.fabImageResource = fabImageResource;
        }

        public Builder setFabBackgroundColor(int color) {
            fabBackgroundColor = color;
            return this;
        }

        public Builder setFabImageTintColor(int color) {
            fabImageTintColor = color;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setLabelBackgroundColor(int color) {
            labelBackgroundColor = color;
            return this;
        }

        public Builder setLabelColor(int color) {
            labelColor = color;
            return this;
        }

        public SpeedDialActionItem create() {
            return new SpeedDialActionItem(this);
        }
    }
}
