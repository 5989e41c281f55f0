/*
 * Renders the password-reset page as HTML: a head with a localized title and two stylesheets, a
 * noscript notice, a header logo link, a heading and info text, a response-result block, and a
 * form posting to "rp" with two hidden fields, two password rows and save and cancel buttons.
 * Classic tags (fmt:message, c:choose/when/otherwise) come from pools built in _jspInit and
 * released in _jspDestroy. Simple tags are created fresh for each use and passed to the resource
 * injector when one is present. Their bodies run through the inner fragment class, which picks
 * what to render by a number. Every helper method returns true when a tag asks to stop the page,
 * and each caller then returns at once.
 */
package org.apache.jsp.WEB_002dINF.jsp.account.password;

import com.jscape.inet.mft.transport.web.common.ResponseResult;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ResourceInjector;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.jsp.tag.web.form_tag;
import org.apache.jsp.tag.web.input_tag;
import org.apache.jsp.tag.web.link_tag;
import org.apache.jsp.tag.web.responseResult_tag;
import org.apache.jsp.tag.web.style_tag;
import org.apache.jsp.tag.web.theme.image_tag;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.apache.taglibs.standard.tag.rt.fmt.MessageTag;

/**
 * Servlet for the reset form page; the container calls _jspInit once, then _jspService for each
 * request, then _jspDestroy.
 */
public final class reset_002dform_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by all requests to obtain a PageContext at the start of _jspService and to release it
   * in its finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of the included fragments and tag files this page uses, filled once in the static block
   * and handed out by getDependants.
   */
  private static Vector _jspx_dependants;

  static {
    // The initial capacity of 15 matches the fifteen paths added below, so the vector does not
    // grow while it is filled.
    _jspx_dependants = new Vector(15);
    _jspx_dependants.add("/WEB-INF/jspf/meta.jspf");
    _jspx_dependants.add("/WEB-INF/jspf/favicon.jspf");
    _jspx_dependants.add("/WEB-INF/jspf/js-enable.jspf");
    _jspx_dependants.add("/WEB-INF/jsp/account/logo.jspf");
    _jspx_dependants.add("/WEB-INF/tags/style.tag");
    _jspx_dependants.add("/WEB-INF/tags/url.tag");
    _jspx_dependants.add("/WEB-INF/tags/link.tag");
    _jspx_dependants.add("/WEB-INF/tags/tagDynamicAttributes.tag");
    _jspx_dependants.add("/WEB-INF/tags/theme/image.tag");
    _jspx_dependants.add("/WEB-INF/tags/theme/name.tag");
    _jspx_dependants.add("/WEB-INF/tags/responseResult.tag");
    _jspx_dependants.add("/WEB-INF/tags/form.tag");
    _jspx_dependants.add("/WEB-INF/tags/csrf/token.tag");
    _jspx_dependants.add("/WEB-INF/tags/input.tag");
    _jspx_dependants.add("/WEB-INF/tags/label.tag");
  }

  /**
   * All eleven message helpers draw from the same fmt:message pool, since every one sets only a
   * key and has no body.
   */
  private TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;
  private TagHandlerPool _jspx_tagPool_c_choose;
  private TagHandlerPool _jspx_tagPool_c_when_test;
  private TagHandlerPool _jspx_tagPool_c_otherwise;
  /**
   * Read again from an application attribute on each request; it stays null when that attribute is
   * absent, and every simple-tag creation checks for null before injecting.
   */
  private ResourceInjector _jspx_resourceInjector;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * The pools must exist before _jspService runs, because every classic-tag helper calls get on
   * one of them and would throw a NullPointerException on a null field.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_message_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled tag handlers; pooled tags must not be drawn after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_fmt_message_key_nobody.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_otherwise.release();
  }

  /**
   * Writes the page top to bottom, calling one helper per tag in document order; a true result
   * from any helper ends the method early and leaves the closing markup unwritten.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {
    PageContext pageContext = null;
    JspWriter out = null;
    try {
      // Set before the writer is obtained, because the servlet API ignores a charset once
      // getWriter has been called.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      final ServletContext application = pageContext.getServletContext();
      out = pageContext.getOut();
      this._jspx_resourceInjector = (ResourceInjector) application.getAttribute("com.sun.appserv.jsp.resource.injector");
      out.write("\r\n\r\n");
      out.write("<!DOCTYPE html><html>\r\n<head>\r\n    ");
      out.write("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>");
      out.write("<link rel=\"icon\" href=\"/img/icon_32.png\" sizes=\"32x32\" /><link rel=\"shortcut icon\" href=\"/img/favicon.ico\" type=\"image/x-icon\"/>");
      out.write("\r\n    <title>");
      // An early return still reaches the finally block, so the page context is released on every
      // path.
      if (_jspx_meth_fmt_message_0(pageContext)) {
        return;
      }
      out.write("</title>\r\n    ");
      if (_jspx_meth_tag_style_0(pageContext)) {
        return;
      }
      if (_jspx_meth_tag_style_1(pageContext)) {
        return;
      }
      out.write("\r\n</head>\r\n<body>\r\n\r\n<div class=\"wrapper\">\r\n    ");
      out.write("\r\n<noscript><div class=\"js-enable\">");
      if (_jspx_meth_fmt_message_1(pageContext)) {
        return;
      }
      out.write("</div></noscript>");
      out.write("\r\n    <div id=\"header\">\r\n        ");
      if (_jspx_meth_c_choose_0(pageContext)) {
        return;
      }
      out.write("\r\n    </div>");
      out.write("\r\n    <div id=\"content\">\r\n        <h1>");
      if (_jspx_meth_fmt_message_4(pageContext)) {
        return;
      }
      out.write("</h1>");
      out.write("\r\n            <p>");
      if (_jspx_meth_fmt_message_5(pageContext)) {
        return;
      }
      out.write("</p>");
      out.write("\r\n\r\n            ");
      // Shows the outcome held in the request attribute responseResult; when that attribute is
      // missing the expression yields null and the tag receives null.
      final responseResult_tag resultTag = new responseResult_tag();
      if (this._jspx_resourceInjector != null) {
        this._jspx_resourceInjector.inject(resultTag);
      }
      resultTag.setJspContext(pageContext);
      resultTag.setResult((ResponseResult) PageContextImpl.evaluateExpression("${requestScope.responseResult}", ResponseResult.class, pageContext, null));
      // The pushed body captures the localized message as text, so it becomes the tag's errorTitle
      // attribute instead of appearing in the page.
      final BodyContent resultTagBody = pageContext.pushBody();
      if (_jspx_meth_fmt_message_6(pageContext)) {
        return;
      }
      final String errorTitle = resultTagBody.getString();
      // popBody returns the enclosing writer. Everything after this point is written through
      // pageOut.
      final JspWriter pageOut = pageContext.popBody();
      // Both attributes must be set before doTag, which is where the tag renders using them.
      resultTag.setErrorTitle(errorTitle);
      resultTag.doTag();
      // The form body is fragment 2 (invoke2 of the helper class), run whenever the form tag
      // invokes its body.
      final form_tag formTag = new form_tag();
      if (this._jspx_resourceInjector != null) {
        this._jspx_resourceInjector.inject(formTag);
      }
      formTag.setJspContext(pageContext);
      formTag.setAction("rp");
      // The form tag serves as the parent tag for every input created inside the fragment.
      formTag.setJspBody(new reset_002dform_jspHelper(2, pageContext, formTag, null));
      formTag.doTag();
      // Closing markup for the content div, the empty footer and the document.
      pageOut.write("\r\n    </div>");
      pageOut.write("\r\n    <div id=\"footer\"></div>");
      pageOut.write("\r\n</div>\r\n\r\n</body>\r\n</html>");
    }
    catch (Throwable t) {
      // SkipPageException means a tag chose to stop the page, so it is swallowed; any other
      // throwable is passed to handlePageException.
      if (!(t instanceof SkipPageException)) {
        // Without a buffer there is nothing to clear. Output that autoflush already sent cannot
        // be taken back.
        if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER) {
          out.clearBuffer();
        }
        if (pageContext != null) {
          pageContext.handlePageException(t);
        }
      }
    }
    finally {
      // Runs after normal completion, an early return or an exception alike.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Writes the Application.TITLE message into the title element; the parent is null because the
   * tag sits at the page's top level.
   */
  private boolean _jspx_meth_fmt_message_0(final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(null);
    messageTag.setKey("Application.TITLE");
    messageTag.doStartTag();
    // Returning true on SKIP_PAGE tells _jspService to stop writing the page. The handler goes
    // back to the pool on both paths, so an early stop does not leak pooled instances.
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Always returns false: a simple tag has no end-tag result, so a request to skip the page can
   * only reach the caller as a SkipPageException thrown from doTag.
   */
  private boolean _jspx_meth_tag_style_0(final PageContext pageContext) throws Throwable {
    final style_tag styleTag = new style_tag();
    if (this._jspx_resourceInjector != null) {
      this._jspx_resourceInjector.inject(styleTag);
    }
    styleTag.setJspContext(pageContext);
    styleTag.setUrl("/css/base.css");
    styleTag.doTag();
    return false;
  }

  /**
   * Runs after tag_style_0, so its output for /css/login.css follows the output for /css/base.css.
   */
  private boolean _jspx_meth_tag_style_1(final PageContext pageContext) throws Throwable {
    final style_tag styleTag = new style_tag();
    if (this._jspx_resourceInjector != null) {
      this._jspx_resourceInjector.inject(styleTag);
    }
    styleTag.setJspContext(pageContext);
    styleTag.setUrl("/css/login.css");
    styleTag.doTag();
    return false;
  }

  /**
   * Writes the js.enable message inside the noscript block.
   */
  private boolean _jspx_meth_fmt_message_1(final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(null);
    messageTag.setKey("js.enable");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Each pass runs the when branch and then the otherwise branch; ChooseTag records whether a
   * branch already ran, so at most one logo link is rendered.
   */
  private boolean _jspx_meth_c_choose_0(final PageContext pageContext) throws Throwable {
    final ChooseTag chooseTag = (ChooseTag) _jspx_tagPool_c_choose.get(ChooseTag.class);
    chooseTag.setPageContext(pageContext);
    chooseTag.setParent(null);
    // With SKIP_BODY neither branch runs and no logo link is written.
    if (chooseTag.doStartTag() != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_c_when_0(chooseTag, pageContext)) {
          return true;
        }
        if (_jspx_meth_c_otherwise_0(chooseTag, pageContext)) {
          return true;
        }
      } while (chooseTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    if (chooseTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_choose.reuse(chooseTag);
      return true;
    }
    _jspx_tagPool_c_choose.reuse(chooseTag);
    return false;
  }

  /**
   * The test value is coerced to Boolean, so a missing useDomainLogo attribute counts as false and
   * the otherwise branch renders.
   */
  private boolean _jspx_meth_c_when_0(final JspTag chooseTag, final PageContext pageContext) throws Throwable {
    final WhenTag whenTag = (WhenTag) _jspx_tagPool_c_when_test.get(WhenTag.class);
    whenTag.setPageContext(pageContext);
    whenTag.setParent((Tag) chooseTag);
    whenTag.setTest((Boolean) PageContextImpl.evaluateExpression("${requestScope.useDomainLogo}", Boolean.class, pageContext, null));
    // The body runs again for as long as doAfterBody returns EVAL_BODY_AGAIN.
    if (whenTag.doStartTag() != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_tag_link_0(whenTag, pageContext)) {
          return true;
        }
      } while (whenTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    if (whenTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_when_test.reuse(whenTag);
      return true;
    }
    _jspx_tagPool_c_when_test.reuse(whenTag);
    return false;
  }

  /**
   * Link to "/" whose body is fragment 0, which draws the domain logo inside it.
   */
  private boolean _jspx_meth_tag_link_0(final JspTag parentTag, final PageContext pageContext) throws Throwable {
    final link_tag linkTag = new link_tag();
    if (this._jspx_resourceInjector != null) {
      this._jspx_resourceInjector.inject(linkTag);
    }
    linkTag.setJspContext(pageContext);
    linkTag.setParent(parentTag);
    linkTag.setUrl("/");
    linkTag.setJspBody(new reset_002dform_jspHelper(0, pageContext, linkTag, null));
    linkTag.doTag();
    return false;
  }

  /**
   * Draws the image with id "logo" from /img/domain/logo.gif; its description is the "title"
   * message captured through a pushed body.
   */
  private boolean _jspx_meth_theme_image_0(final JspTag _jspx_th_tag_link_0, final PageContext pageContext) throws Throwable {
    final image_tag imageTag = new image_tag();
    if (this._jspx_resourceInjector != null) {
      this._jspx_resourceInjector.inject(imageTag);
    }
    imageTag.setJspContext(pageContext);
    imageTag.setParent(_jspx_th_tag_link_0);
    imageTag.setDynamicAttribute(null, "id", "logo");
    imageTag.setSource("/img/domain/logo.gif");
    final BodyContent imageTagBody = pageContext.pushBody();
    if (_jspx_meth_fmt_message_2(_jspx_th_tag_link_0, pageContext)) {
      return true;
    }
    final String description = imageTagBody.getString();
    pageContext.popBody();
    imageTag.setDescription(description);
    imageTag.doTag();
    return false;
  }

  /**
   * The link is a SimpleTag, so it is wrapped in a TagAdapter to satisfy the classic Tag.setParent
   * signature. It throws instead of returning true because it runs inside a fragment, where a
   * boolean result cannot reach _jspService; the fragment's invoke rethrows SkipPageException
   * unchanged.
   */
  private boolean _jspx_meth_fmt_message_2(final JspTag _jspx_th_tag_link_0, final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(new TagAdapter((SimpleTag) _jspx_th_tag_link_0));
    messageTag.setKey("title");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      throw new SkipPageException();
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Renders the default logo link when the when branch has not run.
   */
  private boolean _jspx_meth_c_otherwise_0(final JspTag chooseTag, final PageContext pageContext) throws Throwable {
    final OtherwiseTag otherwiseTag = (OtherwiseTag) _jspx_tagPool_c_otherwise.get(OtherwiseTag.class);
    otherwiseTag.setPageContext(pageContext);
    otherwiseTag.setParent((Tag) chooseTag);
    if (otherwiseTag.doStartTag() != Tag.SKIP_BODY) {
      do {
        if (_jspx_meth_tag_link_1(otherwiseTag, pageContext)) {
          return true;
        }
      } while (otherwiseTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
    }
    if (otherwiseTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_c_otherwise.reuse(otherwiseTag);
      return true;
    }
    _jspx_tagPool_c_otherwise.reuse(otherwiseTag);
    return false;
  }

  /**
   * Same as tag_link_0 except that the body is fragment 1, the default logo image.
   */
  private boolean _jspx_meth_tag_link_1(final JspTag parentTag, final PageContext pageContext) throws Throwable {
    final link_tag linkTag = new link_tag();
    if (this._jspx_resourceInjector != null) {
      this._jspx_resourceInjector.inject(linkTag);
    }
    linkTag.setJspContext(pageContext);
    linkTag.setParent(parentTag);
    linkTag.setUrl("/");
    linkTag.setJspBody(new reset_002dform_jspHelper(1, pageContext, linkTag, null));
    linkTag.doTag();
    return false;
  }

  /**
   * Like theme_image_0, but the image comes from /img/logo.gif and the description is the
   * Application.TITLE message.
   */
  private boolean _jspx_meth_theme_image_1(final JspTag _jspx_th_tag_link_1, final PageContext pageContext) throws Throwable {
    final image_tag imageTag = new image_tag();
    if (this._jspx_resourceInjector != null) {
      this._jspx_resourceInjector.inject(imageTag);
    }
    imageTag.setJspContext(pageContext);
    imageTag.setParent(_jspx_th_tag_link_1);
    imageTag.setDynamicAttribute(null, "id", "logo");
    imageTag.setSource("/img/logo.gif");
    final BodyContent imageTagBody = pageContext.pushBody();
    if (_jspx_meth_fmt_message_3(_jspx_th_tag_link_1, pageContext)) {
      return true;
    }
    final String description = imageTagBody.getString();
    pageContext.popBody();
    imageTag.setDescription(description);
    imageTag.doTag();
    return false;
  }

  /**
   * Runs inside fragment 1, so a skip request is thrown as SkipPageException, as in fmt_message_2.
   */
  private boolean _jspx_meth_fmt_message_3(final JspTag _jspx_th_tag_link_1, final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(new TagAdapter((SimpleTag) _jspx_th_tag_link_1));
    messageTag.setKey("Application.TITLE");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      throw new SkipPageException();
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Writes the LostPassword.Reset.TITLE message into the h1 heading.
   */
  private boolean _jspx_meth_fmt_message_4(final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(null);
    messageTag.setKey("LostPassword.Reset.TITLE");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Writes the LostPassword.Reset.INFO message into the paragraph under the heading.
   */
  private boolean _jspx_meth_fmt_message_5(final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(null);
    messageTag.setKey("LostPassword.Reset.INFO");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Its output lands in the body pushed by _jspService and becomes the response-result tag's
   * errorTitle.
   */
  private boolean _jspx_meth_fmt_message_6(final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(null);
    messageTag.setKey("Error.MESSAGE_TITLE");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Produces the password field's label; the caller captures it through a pushed body, and since
   * this runs inside the form fragment a skip request is thrown.
   */
  private boolean _jspx_meth_fmt_message_7(final JspTag _jspx_th_tag_form_0, final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(new TagAdapter((SimpleTag) _jspx_th_tag_form_0));
    messageTag.setKey("Label.PASSWORD");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      throw new SkipPageException();
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Produces the confirmation field's label, captured the same way as in fmt_message_7.
   */
  private boolean _jspx_meth_fmt_message_8(final JspTag _jspx_th_tag_form_0, final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(new TagAdapter((SimpleTag) _jspx_th_tag_form_0));
    messageTag.setKey("Label.PASSWORD_CONFIRM");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      throw new SkipPageException();
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Produces the save button's text, which the caller passes as the submit input's value.
   */
  private boolean _jspx_meth_fmt_message_9(final JspTag _jspx_th_tag_form_0, final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(new TagAdapter((SimpleTag) _jspx_th_tag_form_0));
    messageTag.setKey("Button.SAVE");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      throw new SkipPageException();
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * Produces the cancel button's text, which the caller passes as the submit input's value.
   */
  private boolean _jspx_meth_fmt_message_10(final JspTag _jspx_th_tag_form_0, final PageContext pageContext) throws Throwable {
    final MessageTag messageTag = (MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(MessageTag.class);
    messageTag.setPageContext(pageContext);
    messageTag.setParent(new TagAdapter((SimpleTag) _jspx_th_tag_form_0));
    messageTag.setKey("Button.CANCEL");
    messageTag.doStartTag();
    if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      throw new SkipPageException();
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
    return false;
  }

  /**
   * One fragment class serves all five tag bodies; the discriminator picks the method: 0 and 1 for
   * the two logo images, 2 for the form contents, 3 and 4 for the two password row templates.
   */
  private class reset_002dform_jspHelper extends JspFragmentHelper
  {
    /**
     * The tag that owns this body; tags created inside the body get it as their parent.
     */
    private JspTag _jspx_parent;
    private int[] _jspx_push_body_count;

    /**
     * Every instance in this page is built with a null body count.
     */
    public reset_002dform_jspHelper( final int discriminator, final JspContext jspContext, final JspTag _jspx_parent, final int[] _jspx_push_body_count )
    {
      super( discriminator, jspContext, _jspx_parent );
      this._jspx_parent = _jspx_parent;
      this._jspx_push_body_count = _jspx_push_body_count;
    }

    /**
     * Draws the domain logo image with the enclosing link tag as its parent.
     */
    public boolean invoke0( final JspWriter out )
      throws Throwable
    {
      if (_jspx_meth_theme_image_0( _jspx_parent, _jspx_page_context))
        return true;
      return false;
    }

    /**
     * Draws the default logo image with the enclosing link tag as its parent.
     */
    public boolean invoke1( final JspWriter out )
      throws Throwable
    {
      if (_jspx_meth_theme_image_1( _jspx_parent, _jspx_page_context))
        return true;
      return false;
    }

    /**
     * Renders the form body in order: two hidden inputs, a table with the two password rows, then
     * a paragraph with the save and cancel buttons.
     */
    public void invoke2( final JspWriter out )
      throws Throwable
    {
      // Hidden field "c" echoes the request parameter c; EL coerces a missing parameter to the
      // empty string.
      final input_tag cInput = new input_tag();
      if (reset_002dform_jsp.this._jspx_resourceInjector != null) {
        reset_002dform_jsp.this._jspx_resourceInjector.inject(cInput);
      }
      cInput.setJspContext( _jspx_page_context );
      cInput.setParent( _jspx_parent);
      cInput.setType("hidden");
      cInput.setName("c");
      cInput.setValue((String) PageContextImpl.evaluateExpression("${param.c}", String.class, _jspx_page_context, null));
      cInput.doTag();
      // Hidden field "continue" echoes the request parameter continue in the same way.
      final input_tag continueInput = new input_tag();
      if (reset_002dform_jsp.this._jspx_resourceInjector != null) {
        reset_002dform_jsp.this._jspx_resourceInjector.inject(continueInput);
      }
      continueInput.setJspContext( _jspx_page_context );
      continueInput.setParent( _jspx_parent);
      continueInput.setType("hidden");
      continueInput.setName("continue");
      continueInput.setValue((String) PageContextImpl.evaluateExpression("${param.continue}", String.class, _jspx_page_context, null));
      continueInput.doTag();
      out.write("\r\n\r\n                ");
      out.write("<table cellpadding=\"3\" border=\"0\">\r\n                    ");
      // Required password input; size 25 is passed as a dynamic attribute, so it is not a declared
      // attribute of the input tag.
      final input_tag passwordInput = new input_tag();
      if (reset_002dform_jsp.this._jspx_resourceInjector != null) {
        reset_002dform_jsp.this._jspx_resourceInjector.inject(passwordInput);
      }
      passwordInput.setJspContext( _jspx_page_context );
      passwordInput.setParent( _jspx_parent);
      passwordInput.setType("password");
      passwordInput.setName("password");
      passwordInput.setRequired(true);
      passwordInput.setDynamicAttribute(null, "size", "25");
      passwordInput.setLimit(50);
      // The label message is captured as text and set as the input's label attribute instead of
      // being written to the form.
      final BodyContent passwordLabelBody = _jspx_page_context.pushBody();
      if (_jspx_meth_fmt_message_7( _jspx_parent, _jspx_page_context))
        return;
      final String passwordLabel = passwordLabelBody.getString();
      _jspx_page_context.popBody();
      passwordInput.setLabel(passwordLabel);
      // Fragment 3 renders the row around the input and reads labelTag and inputTag from the page
      // context.
      passwordInput.setTemplate(new reset_002dform_jspHelper(3, _jspx_page_context, passwordInput, null));
      passwordInput.doTag();
      // Confirmation input named confirmpwd, configured like the password input.
      final input_tag confirmInput = new input_tag();
      if (reset_002dform_jsp.this._jspx_resourceInjector != null) {
        reset_002dform_jsp.this._jspx_resourceInjector.inject(confirmInput);
      }
      confirmInput.setJspContext( _jspx_page_context );
      confirmInput.setParent( _jspx_parent);
      confirmInput.setType("password");
      confirmInput.setName("confirmpwd");
      confirmInput.setRequired(true);
      confirmInput.setDynamicAttribute(null, "size", "25");
      confirmInput.setLimit(50);
      final BodyContent confirmLabelBody = _jspx_page_context.pushBody();
      if (_jspx_meth_fmt_message_8( _jspx_parent, _jspx_page_context))
        return;
      final String confirmLabel = confirmLabelBody.getString();
      // The writer returned here is the one that was current before the matching pushBody, so the
      // table's closing markup continues the form body's output.
      final JspWriter tableOut = _jspx_page_context.popBody();
      confirmInput.setLabel(confirmLabel);
      confirmInput.setTemplate(new reset_002dform_jspHelper(4, _jspx_page_context, confirmInput, null));
      confirmInput.doTag();
      tableOut.write("\r\n                ");
      tableOut.write("</table><br/>");
      tableOut.write("\r\n\r\n                ");
      tableOut.write("<p>");
      // Submit button named "reset", whose value is the Button.SAVE text captured just below.
      final input_tag saveInput = new input_tag();
      if (reset_002dform_jsp.this._jspx_resourceInjector != null) {
        reset_002dform_jsp.this._jspx_resourceInjector.inject(saveInput);
      }
      saveInput.setJspContext( _jspx_page_context );
      saveInput.setParent( _jspx_parent);
      saveInput.setType("submit");
      saveInput.setName("reset");
      final BodyContent saveValueBody = _jspx_page_context.pushBody();
      if (_jspx_meth_fmt_message_9( _jspx_parent, _jspx_page_context))
        return;
      final String saveValue = saveValueBody.getString();
      final JspWriter saveOut = _jspx_page_context.popBody();
      saveInput.setValue(saveValue);
      saveInput.doTag();
      saveOut.write("&nbsp;");
      saveOut.write("\r\n                    ");
      // Cancel button, a second submit input named "cancel"; the server can tell the two buttons
      // apart by which name is sent.
      final input_tag cancelInput = new input_tag();
      if (reset_002dform_jsp.this._jspx_resourceInjector != null) {
        reset_002dform_jsp.this._jspx_resourceInjector.inject(cancelInput);
      }
      cancelInput.setJspContext( _jspx_page_context );
      cancelInput.setParent( _jspx_parent);
      cancelInput.setType("submit");
      cancelInput.setName("cancel");
      // formnovalidate on a submit button makes the browser skip required-field checks, so cancel
      // works with the password fields empty.
      cancelInput.setDynamicAttribute(null, "formnovalidate", "");
      final BodyContent cancelValueBody = _jspx_page_context.pushBody();
      if (_jspx_meth_fmt_message_10( _jspx_parent, _jspx_page_context))
        return;
      final String cancelValue = cancelValueBody.getString();
      final JspWriter cancelOut = _jspx_page_context.popBody();
      cancelInput.setValue(cancelValue);
      cancelInput.doTag();
      cancelOut.write("\r\n                ");
      cancelOut.write("</p>");
      cancelOut.write("\r\n            ");
    }

    /**
     * Row template for the password input: a table row with the label markup in the first cell and
     * the input markup in the second.
     */
    public void invoke3( final JspWriter out )
      throws Throwable
    {
      out.write("<tr><td>");
      // labelTag and inputTag come from the page context, so this template works only when the
      // input tag invokes it after putting those values in scope.
      final String labelTag = (String) PageContextImpl.evaluateExpression("${labelTag}", String.class, _jspx_page_context, null);
      out.write(labelTag);
      out.write("</td><td>");
      final String inputTag = (String) PageContextImpl.evaluateExpression("${inputTag}", String.class, _jspx_page_context, null);
      out.write(inputTag);
      out.write("</td></tr>");
    }

    /**
     * Same row template as invoke3, used by the confirmation input.
     */
    public void invoke4( final JspWriter out )
      throws Throwable
    {
      out.write("<tr><td>");
      final String labelTag = (String) PageContextImpl.evaluateExpression("${labelTag}", String.class, _jspx_page_context, null);
      out.write(labelTag);
      out.write("</td><td>");
      final String inputTag = (String) PageContextImpl.evaluateExpression("${inputTag}", String.class, _jspx_page_context, null);
      out.write(inputTag);
      out.write("</td></tr>");
    }

    /**
     * Given a writer, it pushes a body onto that writer so the fragment writes there; given null,
     * it writes to the current out. A discriminator outside 0 to 4 writes nothing.
     */
    @Override
    public void invoke( final Writer writer )
      throws JspException
    {
      JspWriter fragmentOut;
      if (writer != null)
        fragmentOut = jspContext.pushBody( writer );
      else
        fragmentOut = jspContext.getOut();

      try {
        switch (discriminator) {
        case 0:
          invoke0( fragmentOut );
          break;
        case 1:
          invoke1( fragmentOut );
          break;
        case 2:
          invoke2( fragmentOut );
          break;
        case 3:
          invoke3( fragmentOut );
          break;
        case 4:
          invoke4( fragmentOut );
          break;
        }
      }
      catch( SkipPageException e ) {
        throw e;
      }
      catch( Throwable e ) {
        throw new JspException( e );
      }
      finally {
        // Pops only when a body was pushed, so the writer stack stays balanced even when the
        // fragment throws.
        if (writer != null) {
          jspContext.popBody();
        }
      }
    }
  }

}
