/*
 * Filter options for the product list, in three groups. Colligate and price entries each have a
 * title and a value, while screen entries have only a title. Each group nests its own ListsBean
 * type, so the three lists are different classes even where their fields match.
 */
package com.zenvania.xingshanle.bean.mall;

import java.util.List;

/**
 * 商品筛选条件
 */
public class MallFiltrateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any of the three groups can be null when unset; check it before calling getLists().
         */
        private ColligateBean colligate;
        private PriceBean price;
        private ScreenBean screen;

        public ColligateBean getColligate() {
            return colligate;
        }

        public PriceBean getPrice() {
            return price;
        }

        public ScreenBean getScreen() {
            return screen;
        }

        public static class ColligateBean {
            private List<ListsBean> lists;

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {
                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class PriceBean {
            private List<ListsBean> lists;

            public List<ListsBean> getLists() {
                return lists;
            }

            /**
             * Has the same fields as ColligateBean.ListsBean but is a distinct class, so entries
             * from the two lists cannot share one typed list without conversion.
             */
            public static class ListsBean {
                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class ScreenBean {
            private List<ListsBean> lists;

            public List<ListsBean> getLists() {
                return lists;
            }

            /**
             * Screen entries have no value field; only the title is available.
             */
            public static class ListsBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
