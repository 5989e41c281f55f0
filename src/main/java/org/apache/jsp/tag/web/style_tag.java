package org.apache.jsp.tag.web;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.functions.Functions;

/**
 * Links a stylesheet. The url is relative to the web application, so the context path is put in
 * front of it.
 */
public final class style_tag extends SimpleTagSupport {

  private String url;

  public void setUrl(final String url) {
    this.url = url;
  }

  public void doTag() throws JspException, IOException {
    final PageContext pageContext = (PageContext) getJspContext();
    final String href = ((HttpServletRequest) pageContext.getRequest()).getContextPath() + url;
    pageContext.getOut().write("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + Functions.escapeXml(href) + "\"/>");
  }
}
