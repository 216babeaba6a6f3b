// Stand-in for the vendor's ISheetRow: an imported row type that is told its sheet row number.
// The importer calls setRow with the 1-based row number of the cell row it read the values from.
package com.calvatro.project.support.data.model;

public interface ISheetRow {

    int getRow();

    void setRow(int row);
}
