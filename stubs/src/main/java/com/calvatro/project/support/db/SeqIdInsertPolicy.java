// Stand-in for the vendor's id policy named in @BeforePolicy: ids come from SEQUtil.
package com.calvatro.project.support.db;

public class SeqIdInsertPolicy {
}
