// Stand-in for the consent SDK's form sub-component: a is the component it belongs to.
package H2;

public final class FormComponent {
    public final AdsComponent a;

    public FormComponent(AdsComponent component) {
        this.a = component;
    }
}
