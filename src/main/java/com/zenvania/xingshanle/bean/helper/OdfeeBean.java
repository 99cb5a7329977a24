/*
 * Two-level fee list in which each group has an id, a title and its items, and each item has its
 * own id and title. Every level implements Serializable so the list can travel in an Intent or
 * Bundle.
 */
package com.zenvania.xingshanle.bean.helper;

import java.io.Serializable;
import java.util.List;

/**
 * 费用承担清单
 */
public class OdfeeBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        /**
         * item is null rather than empty when unset.
         */
        private List<ItemBean> item;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean implements Serializable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
