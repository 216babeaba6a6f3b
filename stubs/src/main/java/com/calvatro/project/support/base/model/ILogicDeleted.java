// Stand-in for the vendor's marker of entities that are soft-deleted through is_deleted.
package com.calvatro.project.support.base.model;

public interface ILogicDeleted {
}
