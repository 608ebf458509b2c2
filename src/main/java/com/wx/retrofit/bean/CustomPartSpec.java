/*
 * Records one customization: a product id, the chosen parameter beans and a "|"-joined string of
 * their parameter numbers, which together with the id decides equality.
 */
package com.wx.retrofit.bean;

import java.io.Serializable;

/**
 * 自定义配件规格
 */

public class CustomPartSpec implements Serializable{
    private String customId;
    private String partSpecs;
    private ParamBean[] selectedPartArray;

    /**
     * The array must have at least one element: with none, sb.length() is 0 and substring(0, -1)
     * throws StringIndexOutOfBoundsException.
     */
    public CustomPartSpec(String customId, ParamBean[] selectedPartArray) {
        this.customId = customId;
        this.selectedPartArray = selectedPartArray;
        StringBuilder sb = new StringBuilder();
        for (ParamBean p : selectedPartArray) {
            sb.append(p.getParamNumber()).append("|");
        }
        // Drops the trailing separator, so numbers 2, 5 and 7 give "2|5|7".
        this.partSpecs = sb.substring(0, sb.length() - 1);
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public ParamBean[] getSelectedPartArray() {
        return selectedPartArray;
    }

    public void setSelectedPartArray(ParamBean[] selectedPartArray) {
        this.selectedPartArray = selectedPartArray;
    }

    public String getPartSpecs() {
        return partSpecs;
    }

    public void setPartSpecs(String partSpecs) {
        this.partSpecs = partSpecs;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof CustomPartSpec){
            CustomPartSpec spec = (CustomPartSpec)obj;
            // Two specs match when id and joined numbers agree, which is how
            // CustomProductCache.addCustomInfo spots a repeat.
            return spec.customId.equals(this.customId) && spec.partSpecs.equals(this.partSpecs);
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, which keeps specs that are equal in the same hash bucket.
        return customId == null ? 0 : customId.hashCode();
    }
}
