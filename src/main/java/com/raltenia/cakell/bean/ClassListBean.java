package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 分类页: titled blocks of category tiles. Cached with ACache, so every class here is Serializable.
 */
public class ClassListBean extends BaseResult implements Serializable {

    private List<CategoryListBean> CategoryList;

    public List<CategoryListBean> getCategoryList() {
        return CategoryList;
    }

    public static class CategoryListBean implements Serializable {
        private String Title;
        /**
         * Grid style of the block: 0 = round icon with title, 1 = picture only.
         */
        private int Layout;
        private List<ListBean> List;

        public String getTitle() {
            return Title;
        }

        public int getLayout() {
            return Layout;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * One tile; Type (type code) and Keyword open the goods list.
         */
        public static class ListBean implements Serializable {
            private String Image;
            private String Title;
            private String Type;
            private String Keyword;

            public String getImage() {
                return Image;
            }

            public String getTitle() {
                return Title;
            }

            public String getType() {
                return Type;
            }

            public String getKeyword() {
                return Keyword;
            }
        }
    }
}
