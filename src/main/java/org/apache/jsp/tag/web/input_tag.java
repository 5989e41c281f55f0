/*
 * Builds one input element as a string from the tag's attributes, then either writes it right
 * after its label or hands both pieces to a template fragment through page attributes that exist
 * only while the fragment runs. The name serves as the id as well, so the label's for attribute
 * points at the field.
 */
package org.apache.jsp.tag.web;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.DynamicAttributes;
import javax.servlet.jsp.tagext.JspFragment;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.functions.Functions;

/**
 * Writes a form field whose id and name are its name, with a label when it has one. A template
 * lays the two out: it reads their markup from the page attributes labelTag and inputTag.
 */
public final class input_tag extends SimpleTagSupport implements DynamicAttributes {

  private String type;
  private String name;
  private String value;
  private Boolean required;
  private Integer limit;
  private String label;
  private JspFragment template;
  /**
   * Attributes the tag does not declare, kept in the order the page gave them so the output order
   * is stable; a repeated name replaces the earlier value but keeps its place.
   */
  private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

  public void setType(final String type) {
    this.type = type;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setValue(final String value) {
    this.value = value;
  }

  public void setRequired(final Boolean required) {
    this.required = required;
  }

  public void setLimit(final Integer limit) {
    this.limit = limit;
  }

  public void setLabel(final String label) {
    this.label = label;
  }

  public void setTemplate(final JspFragment template) {
    this.template = template;
  }

  public void setDynamicAttribute(final String uri, final String name, final Object value) {
    attributes.put(name, value);
  }

  public void doTag() throws JspException, IOException {
    final String id = Functions.escapeXml(name);
    final StringBuilder input = new StringBuilder("<input type=\"").append(Functions.escapeXml(type))
        .append("\" id=\"").append(id).append("\" name=\"").append(id).append('"');
    if (value != null) {
      input.append(" value=\"").append(Functions.escapeXml(value)).append('"');
    }
    // Only an explicit true adds required; null and false both leave it out.
    if (Boolean.TRUE.equals(required)) {
      input.append(" required=\"required\"");
    }
    if (limit != null) {
      input.append(" maxlength=\"").append(limit).append('"');
    }
    // String.valueOf turns a null value into the text null before escaping, and an empty value
    // gives an empty attribute such as formnovalidate="".
    for (final Map.Entry<String, Object> attribute : attributes.entrySet()) {
      input.append(' ').append(attribute.getKey()).append("=\"").append(Functions.escapeXml(String.valueOf(attribute.getValue()))).append('"');
    }
    input.append("/>");
    // The label text goes in as given, while the id was already escaped above.
    final String labelTag = label == null ? "" : "<label for=\"" + id + "\">" + label + "</label>";
    final JspContext jspContext = getJspContext();
    // Without a template, the label, or an empty string when there is none, comes directly before
    // the field.
    if (template == null) {
      jspContext.getOut().write(labelTag + input);
      return;
    }
    // Set before the fragment runs so it can read them, and removed in the finally block so they
    // do not linger for later markup on the page, even when the fragment throws.
    jspContext.setAttribute("labelTag", labelTag);
    jspContext.setAttribute("inputTag", input.toString());
    try {
      template.invoke(null);
    } finally {
      jspContext.removeAttribute("labelTag");
      jspContext.removeAttribute("inputTag");
    }
  }
}
