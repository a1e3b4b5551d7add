/*
 * Carries a picker's outcome back to the requester: the requestCode fixed at construction, the
 * picked items, and whether a pick happened.
 */
package com.sylario.article.entity;

import java.util.ArrayList;

public class PickerMediaResutl {
    private final ArrayList<MediaModel> resultData = new ArrayList<>();
    private boolean isPicker = false;
    private final int requestCode;

    public PickerMediaResutl(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Marks the result as picked even when models is empty, and replaces any earlier data.
     */
    public void addData(ArrayList<MediaModel> models) {
        isPicker = true;
        resultData.clear();
        resultData.addAll(models);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

    public boolean isPicker() {
        return isPicker;
    }
}
