// Naf SDK shell replacement: the order that the shell sets on the pay params before the channel pays.
package ks.sdk.shell.proxy;

public class NafOrder {
    private String order_id;

    public NafOrder(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
