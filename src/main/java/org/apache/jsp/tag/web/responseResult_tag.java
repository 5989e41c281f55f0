package org.apache.jsp.tag.web;

import com.jscape.inet.mft.transport.web.common.ResponseResult;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.functions.Functions;

/**
 * Shows the result of the last action as a banner. Nothing is written when there is no result. A
 * failed result is headed by the error title.
 */
public final class responseResult_tag extends SimpleTagSupport {

  private ResponseResult result;
  private String errorTitle;

  public void setResult(final ResponseResult result) {
    this.result = result;
  }

  public void setErrorTitle(final String errorTitle) {
    this.errorTitle = errorTitle;
  }

  public void doTag() throws JspException, IOException {
    if (result == null) {
      return;
    }
    final JspWriter out = getJspContext().getOut();
    if (result.isSuccess()) {
      out.write("<div class=\"result success\">");
    } else {
      out.write("<div class=\"result error\"><strong>" + errorTitle + "</strong><br/>");
    }
    out.write(Functions.escapeXml(result.getMessage()) + "</div>");
  }
}
