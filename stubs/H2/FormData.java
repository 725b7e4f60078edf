// Stand-in for the consent SDK's form data: present while a consent form is required.
package H2;

public final class FormData implements m_2 {
}
