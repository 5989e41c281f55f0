/*
 * Prefixes the url with the request's context path, so under a context /app the url /img/x becomes
 * /app/img/x; the whole href is escaped, then the body renders inside the anchor.
 */
package org.apache.jsp.tag.web;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.functions.Functions;

/**
 * Writes a link to a url of the web application around the tag's body.
 */
public final class link_tag extends SimpleTagSupport {

  private String url;

  public void setUrl(final String url) {
    this.url = url;
  }

  public void doTag() throws JspException, IOException {
    // The cast relies on the tag running inside a JSP page, where the context is a PageContext
    // that exposes the request.
    final PageContext pageContext = (PageContext) getJspContext();
    final String href = ((HttpServletRequest) pageContext.getRequest()).getContextPath() + url;
    final JspWriter out = pageContext.getOut();
    out.write("<a href=\"" + Functions.escapeXml(href) + "\">");
    getJspBody().invoke(null);
    out.write("</a>");
  }
}
