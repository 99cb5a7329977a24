/*
 * Holds a three-level category tree: each top entry has a title and a list of second-level
 * entries, and each of those has a title and a list of leaf items with id, title and icon path.
 * Nothing here assigns the fields, so every getter returns null until the fields are set from
 * outside.
 */
package com.zenvania.xingshanle.bean.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
public class MallListsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable together with ListBean1 and ListBean2, because Java serialization of a DataBean
     * also writes every nested entry held in its lists.
     */
    public static class DataBean implements Serializable {
        private String title;
        private List<ListBean1> list1;

        public String getTitle() {
            return title;
        }

        public List<ListBean1> getList1() {
            return list1;
        }

        public static class ListBean1 implements Serializable {
            private String title;
            private List<ListBean2> list2;

            public String getTitle() {
                return title;
            }

            public List<ListBean2> getList2() {
                return list2;
            }

            public static class ListBean2 implements Serializable {
                private String id;
                private String title;
                private String icon_path;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getIcon_path() {
                    return icon_path;
                }
            }
        }
    }
}
