package com.bravora.commonutils.odm;

import java.io.Serializable;
import java.util.List;

/**
 * The help topics. Each topic has a name (a string resource name), a kind, a divider style and
 * its rows; topics 7 to 12 are the cloud-storage ones.
 */
public class JAHelp {

    private List<HelpsBean> helps;

    public List<HelpsBean> getHelps() {
        return helps;
    }

    public static class HelpsBean implements Serializable {
        private String name;
        private int helpType;
        private int separatorStyle;
        private List<RowsBean> rows;

        public String getName() {
            return name;
        }

        /**
         * 1: the topic opens its own screen; 0: a page of rows.
         */
        public int getHelpType() {
            return helpType;
        }

        /**
         * 1: dividers between the rows.
         */
        public int getSeparatorStyle() {
            return separatorStyle;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One row of a help page: type "text" shows the string resource named by content, type
         * "image" shows the picture (mipmap name) named by content.
         */
        public static class RowsBean implements Serializable {
            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
