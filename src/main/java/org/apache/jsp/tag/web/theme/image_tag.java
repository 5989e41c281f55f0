package org.apache.jsp.tag.web.theme;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.DynamicAttributes;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.functions.Functions;

/**
 * Writes an image of the web application. The description is both its alt text and its title, and
 * any other attribute given to the tag, such as an id, is written as it is.
 */
public final class image_tag extends SimpleTagSupport implements DynamicAttributes {

  private String source;
  private String description;
  private final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

  public void setSource(final String source) {
    this.source = source;
  }

  public void setDescription(final String description) {
    this.description = description;
  }

  public void setDynamicAttribute(final String uri, final String name, final Object value) {
    attributes.put(name, value);
  }

  public void doTag() throws JspException, IOException {
    final PageContext pageContext = (PageContext) getJspContext();
    final String src = ((HttpServletRequest) pageContext.getRequest()).getContextPath() + source;
    final String alt = Functions.escapeXml(description);
    final StringBuilder image = new StringBuilder("<img src=\"").append(Functions.escapeXml(src))
        .append("\" alt=\"").append(alt).append("\" title=\"").append(alt).append('"');
    for (final Map.Entry<String, Object> attribute : attributes.entrySet()) {
      image.append(' ').append(attribute.getKey()).append("=\"").append(Functions.escapeXml(String.valueOf(attribute.getValue()))).append('"');
    }
    pageContext.getOut().write(image.append("/>").toString());
  }
}
