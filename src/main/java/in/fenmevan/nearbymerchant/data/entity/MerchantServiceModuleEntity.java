/*
 * Groups a list of MerchantServiceEntity items under a module code, a name and a color string, so
 * one module holds many services. toString nests the text of the services list, which brings in
 * each service's own toString output.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MerchantServiceModuleEntity {
    private String module;
    private String name;
    private String color;

    /**
     * Null until set; the getter hands back this same list, so adding to it adds services to the
     * module.
     */
    private List<MerchantServiceEntity> services;

    public String getColor() {
        return color;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public List<MerchantServiceEntity> getServices() {
        return services;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServices(List<MerchantServiceEntity> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        return "MerchantServiceModuleEntity{" +
                "module='" + module + '\'' +
                ", name='" + name + '\'' +
                ", color='" + color + '\'' +
                ", services=" + services +
                '}';
    }
}
