// Stand-in for the vendor's paged SOA answer: one page of rows (list / listObj / data are the same rows) and the total.
package ody.soa.util;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.BeanUtils;

public class PageResponse<T> implements Serializable {

    private List<T> list;
    private Integer total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getListObj() {
        return list;
    }

    public List<T> getData() {
        return list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTotal(long total) {
        this.total = (int) total;
    }

    /**
     * Copies this page into another page shape (e.g. {@link PageResultWithListObj}) by property name.
     */
    public <P> P toPageResult(Class<P> type) {
        P result = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(this, result);
        return result;
    }

    /**
     * A page that carries its rows as {@code listObj}.
     */
    public static class PageResultWithListObj implements Serializable {

        private List<?> listObj;
        private Integer total;

        public List<?> getListObj() {
            return listObj;
        }

        public void setListObj(List<?> listObj) {
            this.listObj = listObj;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }
}
