/*
 * Gson bean holding preference categories split into a male list and a female list, read from the
 * JSON keys "male" and "female". Each Category carries two integer check values, a name and nested
 * sub-categories under the key "sub". The getters and setters pass the list references through
 * without copying.
 */
package com.netease.newsreader.newarch.taste;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

import java.util.List;

public class TasteData implements IGsonBean, IPatchBean {

    @SerializedName("male")
    private List<Category> maleCategories;

    @SerializedName("female")
    private List<Category> femaleCategories;

    public List<Category> getFemaleCategories() {
        return femaleCategories;
    }

    public List<Category> getMaleCategories() {
        return maleCategories;
    }

    public void setFemaleCategories(List<Category> femaleCategories) {
        this.femaleCategories = femaleCategories;
    }

    public void setMaleCategories(List<Category> maleCategories) {
        this.maleCategories = maleCategories;
    }

    /**
     * Declared static, so it can be created without an enclosing TasteData instance.
     */
    public static class Category implements IGsonBean, IPatchBean {

        private int check;

        /**
         * The field is spelled "finalcheck", so Gson reads the all-lowercase JSON key, while the
         * accessors use the camel-case names getFinalCheck and setFinalCheck.
         */
        private int finalcheck;

        private String name;

        @SerializedName("sub")
        private List<SubCategory> subCategories;

        public int getCheck() {
            return check;
        }

        public int getFinalCheck() {
            return finalcheck;
        }

        public String getName() {
            return name;
        }

        public List<SubCategory> getSubCategories() {
            return subCategories;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public void setFinalCheck(int finalcheck) {
            this.finalcheck = finalcheck;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubCategories(List<SubCategory> subCategories) {
            this.subCategories = subCategories;
        }
    }
}
