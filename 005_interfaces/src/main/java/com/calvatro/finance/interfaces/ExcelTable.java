/*
 * Holds the settings for writing one table into an export sheet: the class of the data, extra text
 * to write before it, merge text, and the row and column where each part starts. All fields are
 * references or Integer wrappers, so any of them may be null until set; ExcelTableBuild fills them
 * in chain form.
 */
package com.calvatro.finance.interfaces;

import java.io.Serializable;
import java.util.List;

public class ExcelTable implements Serializable {
    /**
     * The only field with package access rather than private; ExcelTableBuild.excelType sets it
     * through setaClass.
     */
    Class aClass;
    //导出前需要拼接的文字
    private List<List<String>> beforeWrite;
    //同一个sheet分条查询必须指定开始的行数
    private Integer newRowIndex;
    //新增表头列位
    private Integer beforeColStartIndex;

    /**
     * Paired with mergeIndex below, which gives the row where this text starts.
     */
    private List<List<String>> mergeWrite;
    //开始合并的行数
    private Integer mergeIndex;

    public Class getaClass() {
        return aClass;
    }

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    public List<List<String>> getBeforeWrite() {
        return beforeWrite;
    }

    public void setBeforeWrite(List<List<String>> beforeWrite) {
        this.beforeWrite = beforeWrite;
    }


    public Integer getNewRowIndex() {
        return newRowIndex;
    }

    public void setNewRowIndex(Integer newRowIndex) {
        this.newRowIndex = newRowIndex;
    }

    public Integer getBeforeColStartIndex() {
        return beforeColStartIndex;
    }

    public void setBeforeColStartIndex(Integer beforeColStartIndex) {
        this.beforeColStartIndex = beforeColStartIndex;
    }

    public List<List<String>> getMergeWrite() {
        return mergeWrite;
    }

    public void setMergeWrite(List<List<String>> mergeWrite) {
        this.mergeWrite = mergeWrite;
    }

    public Integer getMergeIndex() {
        return mergeIndex;
    }

    public void setMergeIndex(Integer mergeIndex) {
        this.mergeIndex = mergeIndex;
    }
}
