/*
 * Wraps whatever the tag's body renders in a post form; the action is escaped for XML before it
 * goes into the attribute, so a quote in it cannot end the attribute early.
 */
package org.apache.jsp.tag.web;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.functions.Functions;

/**
 * Writes a form that posts to the action around the tag's body.
 */
public final class form_tag extends SimpleTagSupport {

  private String action;

  public void setAction(final String action) {
    this.action = action;
  }

  public void doTag() throws JspException, IOException {
    final JspWriter out = getJspContext().getOut();
    out.write("<form method=\"post\" action=\"" + Functions.escapeXml(action) + "\">");
    // Passing null renders the body to this tag's own writer, so it lands between the opening and
    // closing form markup.
    getJspBody().invoke(null);
    out.write("</form>");
  }
}
