/*
 * Models an environment reply: a token plus a ServerBean that groups ten named service entries.
 * Each entry is an EnvBean holding a list of host and addr pairs. Every level is a plain bean, so
 * any entry or list the reply omits stays null and must be checked before reading.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import java.util.List;

public class EnvEntity {

    private ServerBean server;
    /**
     * Token string kept as received, with no parsing or validation here.
     */
    private String token;

    public ServerBean getServer() {
        return server;
    }

    public String getToken() {
        return token;
    }

    public void setServer(ServerBean server) {
        this.server = server;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Each field is read from the JSON key of the same name; a key that is absent leaves its field
     * null.
     */
    public static class ServerBean {

        private EnvBean api;
        private EnvBean apihj;
        private EnvBean g;
        private EnvBean init;
        private EnvBean o;
        private EnvBean o2;
        private EnvBean openapi2;
        private EnvBean push;
        private EnvBean sh;
        private EnvBean wx;


        public EnvBean getApi() {
            return api;
        }

        public EnvBean getApihj() {
            return apihj;
        }

        public EnvBean getG() {
            return g;
        }

        public EnvBean getInit() {
            return init;
        }

        public EnvBean getO() {
            return o;
        }

        public EnvBean getO2() {
            return o2;
        }

        public EnvBean getOpenapi2() {
            return openapi2;
        }

        public EnvBean getPush() {
            return push;
        }

        public EnvBean getSh() {
            return sh;
        }

        public EnvBean getWx() {
            return wx;
        }

        public void setApi(EnvBean api) {
            this.api = api;
        }

        public void setApihj(EnvBean apihj) {
            this.apihj = apihj;
        }

        public void setG(EnvBean g) {
            this.g = g;
        }

        public void setInit(EnvBean init) {
            this.init = init;
        }

        public void setO(EnvBean o) {
            this.o = o;
        }

        public void setO2(EnvBean o2) {
            this.o2 = o2;
        }

        public void setOpenapi2(EnvBean openapi2) {
            this.openapi2 = openapi2;
        }

        public void setSh(EnvBean sh) {
            this.sh = sh;
        }

        public void setWx(EnvBean wx) {
            this.wx = wx;
        }

        public static class EnvBean {
            /**
             * Null when addrs is absent; otherwise entries keep the order of the reply.
             */
            private List<AddrsBean> addrs;

            public List<AddrsBean> getAddrs() {
                return addrs;
            }

            public void setAddrs(List<AddrsBean> addrs) {
                this.addrs = addrs;
            }

            /**
             * Pairs host with addr. Neither is parsed or checked here, so both reach callers
             * exactly as received.
             */
            public static class AddrsBean {

                private String host;
                private String addr;

                public String getAddr() {
                    return addr;
                }

                public String getHost() {
                    return host;
                }

                public void setAddr(String addr) {
                    this.addr = addr;
                }

                public void setHost(String host) {
                    this.host = host;
                }
            }
        }
    }
}
