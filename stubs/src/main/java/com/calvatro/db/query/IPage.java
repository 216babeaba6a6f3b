// Stand-in for the vendor's page marker type.
package com.calvatro.db.query;

public interface IPage {
}
