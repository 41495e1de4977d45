/*
 * Builds a Word-readable HTML document in pieces. topString opens it with Office XML namespaces
 * and inline styles, and botString closes the body and html tags. replaceImg rewrites every img
 * tag of a fragment and returns the whole document that Jsoup parsed.
 */
package com.sr.artifact.lz;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Word-compatible HTML for the HTML to DOC conversion.
 */
public class HtmlImgUtil {

    /*文档开头*/
    public static String topString() {
        return "<html xmlns:o=\"urn:schemas-microsoft-com:office:office\" xmlns:w=\"urn:schemas-microsoft-com:office:word\">"
                + "<head><meta charset=\"utf-8\">"
                + "<style>body{font-family:'宋体',SimSun,serif;font-size:12pt;line-height:1.6;}"
                + "p{margin:0 0 10pt 0;text-indent:2em;}h1,h2,h3{text-align:center;}img{max-width:100%;}</style>"
                + "</head><body>";
    }

    /*文档结尾*/
    public static String botString() {
        return "</body></html>";
    }

    /**
     * 图片地址补全为绝对地址，去掉懒加载属性，限制宽度；返回整个文档
     */
    public static String replaceImg(String html) {
        Document doc = Jsoup.parse(html == null ? "" : html);
        // Turning off pretty printing stops Jsoup from re-indenting, so the whitespace between
        // text nodes is written out as it was parsed.
        doc.outputSettings().prettyPrint(false);
        for (Element img : doc.select("img")) {
            String src = img.attr("src");
            // Lazy-loaded images keep the real address in a data attribute.
            if (src.isEmpty()) src = img.attr("data-src");
            if (src.isEmpty()) src = img.attr("data-original");
            if (src.startsWith("//")) src = "https:" + src;
            img.attr("src", src);
            img.removeAttr("data-src");
            img.removeAttr("data-original");
            img.removeAttr("loading");
            // Overwrites any existing inline style on the image; it does not merge with it.
            img.attr("style", "max-width:100%");
        }
        return doc.outerHtml();
    }
}
