// Stand-in for AndEngine's TMX extension (no registry serves it): reads a TMX map from the assets, its
// layers (sized in pixels), object groups, objects and their properties. Tilesets are not read.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXLoader
{
	private final AssetManager mAssetManager;

	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException
	{
		try (InputStream in = mAssetManager.open(pAssetPath))
		{
			final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final int tileWidth = number(map, "tilewidth"), tileHeight = number(map, "tileheight");
			final TMXTiledMap tmxTiledMap = new TMXTiledMap();
			// Only each layer's size is kept; its tile data, layer properties and the map's own
			// properties are skipped, all of which AndEngine's loader reads.
			for (final Element layer : children(map, "layer"))
			{
				tmxTiledMap.getTMXLayers().add(new TMXLayer(number(layer, "width") * tileWidth, number(layer, "height") * tileHeight));
			}
			for (final Element group : children(map, "objectgroup"))
			{
				final TMXObjectGroup tmxObjectGroup = new TMXObjectGroup();
				readProperties(group, tmxObjectGroup.getTMXObjectGroupProperties());
				for (final Element object : children(group, "object"))
				{
					final TMXObject tmxObject = new TMXObject(number(object, "x"), number(object, "y"), number(object, "width"), number(object, "height"));
					readProperties(object, tmxObject.getTMXObjectProperties());
					tmxObjectGroup.getTMXObjects().add(tmxObject);
				}
				tmxTiledMap.getTMXObjectGroups().add(tmxObjectGroup);
			}
			return tmxTiledMap;
		}
		catch (final Exception e)
		{
			throw new TMXLoadException(e);
		}
	}

	private static int number(final Element pElement, final String pAttribute)
	{
		final String value = pElement.getAttribute(pAttribute);
		// A missing attribute gives 0 and a fractional value is rounded; AndEngine parses these
		// attributes with Integer.parseInt, so a fractional value fails there.
		return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
	}

	private static ArrayList<Element> children(final Element pParent, final String pTagName)
	{
		final ArrayList<Element> children = new ArrayList<Element>();
		final NodeList nodes = pParent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++)
		{
			if (nodes.item(i) instanceof Element && ((Element) nodes.item(i)).getTagName().equals(pTagName))
			{
				children.add((Element) nodes.item(i));
			}
		}
		return children;
	}

	private static void readProperties(final Element pElement, final ArrayList<TMXProperty> pProperties)
	{
		for (final Element properties : children(pElement, "properties"))
		{
			for (final Element property : children(properties, "property"))
			{
				pProperties.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
			}
		}
	}
}
