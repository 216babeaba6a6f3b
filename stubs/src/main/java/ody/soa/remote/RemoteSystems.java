// Stand-in glue: registers every remote-system stand-in with SoaSdk (called once when SoaSdk loads).
package ody.soa.remote;

public final class RemoteSystems {

    private RemoteSystems() {
    }

    public static void registerAll() {
        MerchantRemote.register();
        UserRemote.register();
        GiftCardRemote.register();
        ProductRemote.register();
        OrderRemote.register();
        PaymentRemote.register();
        OpmsRemote.register();
        AgentRemote.register();
    }
}
