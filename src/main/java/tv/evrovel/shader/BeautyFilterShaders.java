/*
 * Holds the GLSL ES source of two fragment shaders as Java string constants; nothing here compiles
 * or runs them. The skin shader reads one texel from inputImageTexture and converts it to YUV with
 * the BT.601 studio-range coefficients. Only for texels that pass an RGB skin-colour test does it
 * sample sixteen neighbours, ten and five steps away on a 1280 by 720 grid, and pull the pixel's
 * luma toward their weighted average. Every texel then has its Y, U and V stretched by 1.1 about
 * 32, 128 and 128 before conversion back to clamped RGB with alpha 1. The lookup shader remaps
 * each channel independently through rows of inputImageTexture2.
 */
package tv.evrovel.shader;

/**
 * In the skin shader each neighbour's luma counts with weight threshold minus its difference from
 * the centre, so closer lumas weigh more and those at or past the threshold add nothing; if none
 * qualify, the luma stays as it was. If more than four fifths of the samples (at least 13 of 16)
 * differ by under 5/255, the 0.2157 threshold is used, otherwise 0.3235. Luma then moves about 55%
 * toward the average (0.2157 × 255 / 100 ≈ 0.55), so 0.60 with average 0.50 becomes 0.545. With
 * level 50, the lookup shader reads red at row height 40/302, green at 151/302 and blue at
 * 252/302, with the column set by the channel value.
 */
public final class BeautyFilterShaders {

    //精细磨皮
    public final static String skinSmoothFragmentShader =
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            " uniform sampler2D inputImageTexture;\n" +
            "\n" +
            " void main()\n" +
            " {\n" +
            "     highp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     \n" +
            "     mediump float curR = base.r;\n" +
            "     mediump float curG = base.g;\n" +
            "     mediump float curB = base.b;\n" +
            "     curR *= 255.0;\n" +
            "     curG *= 255.0;\n" +
            "     curB *= 255.0;\n" +
            "     mediump float curY = 0.257*curR + 0.504*curG + 0.098*curB+16.0;\n" +
            "     mediump float curU = -0.148*curR - 0.291*curG + 0.439*curB+128.0;\n" +
            "     mediump float curV = 0.439*curR - 0.368*curG - 0.071*curB+128.0;\n" +
            "     curY = min(max(curY, 0.0), 255.0);\n" +
            "     curU = min(max(curU, 0.0), 255.0);\n" +
            "     curV = min(max(curV, 0.0), 255.0);\n" +
            "     \n" +
            "     lowp float r = base.r;\n" +
            "     lowp float g = base.g;\n" +
            "     lowp float b = base.b;\n" +
            "     if (r > 0.3725 && g > 0.1568 && b > 0.0784 && r > b && (max(max(r, g), b) - min(min(r, g), b)) > 0.0588 && abs(r-g) > 0.0588) {\n" +
            "         mediump float mXStep = 1.0/1280.0;\n" +
            "         mediump float mYStep = 1.0/720.0;\n" +
            "         mediump float mW = textureCoordinate.x;\n" +
            "         mediump float mH = textureCoordinate.y;\n" +
            "         mediump float radius = 3.0;\n" +
            "         mediump float smoothXishu = 0.2157;\n" +
            "         mediump float smoothXishuEdge = 0.3235;\n" +
            "         curY /= 255.0;\n" +
            "         mediump int pixCountR = 0;\n" +
            "         mediump int pixSave = 0;\n" +
            "         mediump float fenziY1 = 0.0;\n" +
            "         mediump float fenmuY1 = 0.0;\n" +
            "         mediump float fenziY2 = 0.0;\n" +
            "         mediump float fenmuY2 = 0.0;\n" +
            "         mediump float similarTh = 5.0/255.0;\n" +
            "         mediump float a = 0.0;\n" +
            "         mediump vec2 mTex = vec2(mW - mXStep*10.0, mH - mYStep*10.0);\n" +
            "         mediump vec4 mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mediump float mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW - 0.5*mXStep*10.0, mH - 0.5*mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW, mH - mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW, mH - 0.5*mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW + mXStep*10.0, mH - mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW + 0.5*mXStep*10.0, mH - 0.5*mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW - mXStep*10.0, mH);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW - 0.5*mXStep*10.0, mH);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW + mXStep*10.0, mH);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW + 0.5*mXStep*10.0, mH);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW - mXStep*10.0, mH + mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW - 0.5*mXStep*10.0, mH + 0.5*mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW, mH + mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0;\n" +
            "         a = abs(mBaseY - curY);\n" +
            "         pixCountR ++;\n" +
            "         if(a < similarTh) { pixSave ++; }\n" +
            "         if(a < smoothXishu) {\n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY;\n" +
            "             fenmuY1 += (smoothXishu - a);\n" +
            "         }\n" +
            "         if(a < smoothXishuEdge) {\n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY;\n" +
            "             fenmuY2 += (smoothXishuEdge - a);\n" +
            "         }\n" +
            "         mTex = vec2(mW, mH + mYStep*10.0);\n" +
            "         mBase = texture2D(inputImageTexture, mTex);\n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0; \n" +
            "         a = abs(mBaseY - curY); \n" +
            "         pixCountR ++; \n" +
            "         if(a < similarTh) { pixSave ++; } \n" +
            "         if(a < smoothXishu) { \n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY; \n" +
            "             fenmuY1 += (smoothXishu - a); \n" +
            "         } \n" +
            "         if(a < smoothXishuEdge) { \n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY; \n" +
            "             fenmuY2 += (smoothXishuEdge - a); \n" +
            "         } \n" +
            "         mTex = vec2(mW + mXStep*10.0, mH + mYStep*10.0); \n" +
            "         mBase = texture2D(inputImageTexture, mTex); \n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0; \n" +
            "         a = abs(mBaseY - curY); \n" +
            "         pixCountR ++; \n" +
            "         if(a < similarTh) { pixSave ++; } \n" +
            "         if(a < smoothXishu) { \n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY; \n" +
            "             fenmuY1 += (smoothXishu - a); \n" +
            "         } \n" +
            "         if(a < smoothXishuEdge) { \n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY; \n" +
            "             fenmuY2 += (smoothXishuEdge - a); \n" +
            "         } \n" +
            "         mTex = vec2(mW + 0.5*mXStep*10.0, mH + 0.5*mYStep*10.0); \n" +
            "         mBase = texture2D(inputImageTexture, mTex); \n" +
            "         mBaseY = 0.257*mBase.r + 0.504*mBase.g + 0.098*mBase.b+16.0/255.0; \n" +
            "         a = abs(mBaseY - curY); \n" +
            "         pixCountR ++; \n" +
            "         if(a < similarTh) { pixSave ++; } \n" +
            "         if(a < smoothXishu) { \n" +
            "             fenziY1 += (smoothXishu - a)*mBaseY; \n" +
            "             fenmuY1 += (smoothXishu - a); \n" +
            "         } \n" +
            "         if(a < smoothXishuEdge) { \n" +
            "             fenziY2 += (smoothXishuEdge - a)*mBaseY; \n" +
            "             fenmuY2 += (smoothXishuEdge - a); \n" +
            "         } \n" +
            "         if((pixSave * 5) > (pixCountR*4)) { \n" +
            "             if(fenmuY1 > 0.0) { \n" +
            "                 mediump float tempY = fenziY1 / fenmuY1; \n" +
            "                 tempY = min(max(tempY,0.0),1.0); \n" +
            "                 curY = curY-(curY-tempY)*smoothXishu/(100.0/255.0); \n" +
            "             } \n" +
            "         }\n" +
            "         else { \n" +
            "             if(fenmuY2 > 0.0) { \n" +
            "                 mediump float tempY = fenziY2/fenmuY2; \n" +
            "                 tempY = min(max(tempY,0.0),1.0); \n" +
            "                 curY = curY-(curY-tempY)*smoothXishu/(100.0/255.0); \n" +
            "             } \n" +
            "         } \n" +
            "         curY *= 255.0;\n" +
            "     }\n" +
            "     mediump float tempY;\n" +
            "     mediump float tempU;\n" +
            "     mediump float tempV;\n" +
            "     tempU = curU - 128.0;\n" +
            "     tempV = curV - 128.0;\n" +
            "     tempY = curY - 32.0;\n" +
            "     abs(tempU);\n" +
            "     tempU = tempU*1.1 + 0.5;\n" +
            "     abs(tempV);\n" +
            "     tempV = tempV*1.1 + 0.5;\n" +
            "     abs(tempY);\n" +
            "     tempY = tempY*1.1 + 0.5;\n" +
            "     curY = tempY + 32.0;\n" +
            "     curU = tempU + 128.0;\n" +
            "     curV = tempV + 128.0;\n" +
            "     curR = 1.164*(curY -16.0) + 1.5958*(curV-128.0);\n" +
            "     curG = 1.164*(curY-16.0) - 0.81290*(curV-128.0) - 0.39173*(curU-128.0);\n" +
            "     curB = 1.164*(curY-16.0) + 2.017*(curU-128.0);\n" +
            "     curR /= 255.0;\n" +
            "     curG /= 255.0;\n" +
            "     curB /= 255.0;\n" +
            "     curR = min(max(curR, 0.0), 1.0);\n" +
            "     curG = min(max(curG, 0.0), 1.0);\n" +
            "     curB = min(max(curB, 0.0), 1.0); \n" +
            "     gl_FragColor = vec4(curR, curG, curB, 1.0);\n" +
            " }\n";

    //基础滤镜
    public final static String lookupTableFragmentShader = "" +
            "varying highp vec2 textureCoordinate;\n" +
            " varying highp vec2 textureCoordinate2;\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform sampler2D inputImageTexture2;\n" +
            " void main()\n" +
            " {\n" +
            "    highp float level = 50.0;\n" +
            "    highp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    highp float curR = base.r;\n" +
            "    highp float curG = base.g;\n" +
            "    highp float curB = base.b;\n" +
            "    highp vec2 textureCoordinateMyR = vec2(curR,(level-10.0)/302.0);\n" +
            "    highp vec2 textureCoordinateMyG = vec2(curG,(level+101.0)/302.0);\n" +
            "    highp vec2 textureCoordinateMyB = vec2(curB,(level+202.0)/302.0);\n" +
            "    highp vec4 lookuptabler = texture2D(inputImageTexture2,textureCoordinateMyR);\n" +
            "    highp vec4 lookuptableg = texture2D(inputImageTexture2,textureCoordinateMyG);\n" +
            "    highp vec4 lookuptableb = texture2D(inputImageTexture2,textureCoordinateMyB);\n" +
            "    curR = lookuptabler.r;\n" +
            "    curG = lookuptableg.g;\n" +
            "    curB = lookuptableb.b;\n" +
            "    curR = min(max(curR,0.0),1.0);\n" +
            "    curG = min(max(curG,0.0),1.0);\n" +
            "    curB = min(max(curB,0.0),1.0);\n" +
            "    gl_FragColor = vec4(curR, curG, curB, 1.0);\n" +
            " }";

}
