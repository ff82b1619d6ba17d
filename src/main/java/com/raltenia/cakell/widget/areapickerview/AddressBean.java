/*
 * Three-level address tree of province, city and district entries. Each level has a name, an area
 * code and a status flag. Province and city entries also have a list of the next level down. Apart
 * from status, the fields have only getters, so whatever builds these objects fills the fields
 * directly. The adapters show an entry in orange when its status is true.
 */
package com.raltenia.cakell.widget.areapickerview;

import java.util.List;

/**
 * Province node of assets/cityjson.json (also cached by AddressUtils under "cityjson"):
 * [{"text":"广东","value":"440000","children":[{"text":"广州","value":"440100",
 * "children":[{"text":"天河区","value":"440106"}]}]}]. value is the area code. status is the
 * picker's own "selected" mark and is not part of the file.
 */
public class AddressBean {

    private String text;
    private String value;
    /**
     * Starts false; the picker sets it to mark the chosen entry at this level.
     */
    private boolean status;
    /**
     * Cities of this province.
     */
    private List<CityBean> children;

    public String getText() {
        return text;
    }


    public String getValue() {
        return value;
    }


    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<CityBean> getChildren() {
        return children;
    }


    /**
     * City level, same shape as the province, with districts as children.
     */
    public static class CityBean {

        private String text;
        private String value;
        private boolean status;
        /**
         * Districts of this city.
         */
        private List<AreaBean> children;

        public String getText() {
            return text;
        }


        public String getValue() {
            return value;
        }


        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<AreaBean> getChildren() {
            return children;
        }


        /**
         * District level, the leaf of the tree, with no children.
         */
        public static class AreaBean {

            private String text;
            private String value;
            private boolean status;

            public String getText() {
                return text;
            }


            public String getValue() {
                return value;
            }


            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
