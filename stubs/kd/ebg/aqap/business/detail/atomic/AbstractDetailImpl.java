// Stand-in for the host platform (the bank-gateway host, not rebuilt here).
package kd.ebg.aqap.business.detail.atomic;

/** Page state of one detail query: page "0" until the first call, then the page to ask for. */
public abstract class AbstractDetailImpl {
    private String currentPage = "0";
    private boolean lastPage;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = String.valueOf(currentPage);
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
