function [x, y, w, h] = cntd(M, s, r, n)
%CNTD Moves the target to the centroid of the likelihood (mean shift).
%   [x, y, w, h] = CNTD(M, s, r, n) moves the target r = [x y w h], up to n
%   times, so that its centre rounds to the weighted centroid of the positive
%   values of the map M of the search area s = [x1 y1 x2 y2] inside r. It
%   stops early when none is positive; r keeps its size and stays inside s.
x = r(1);
y = r(2);
w = r(3);
h = r(4);
[rows, cols] = ndgrid(s(2):s(2) + size(M, 1) - 1, s(1):s(1) + size(M, 2) - 1);
for t = 1:n
    W = M .* (M > 0 & rows >= y & rows < y + h & cols >= x & cols < x + w);
    if ~any(W(:))
        break
    end
    x = min(max(round(sum(W(:) .* cols(:)) / sum(W(:)) - (w - 1) / 2), s(1)), s(3) - w + 1);
    y = min(max(round(sum(W(:) .* rows(:)) / sum(W(:)) - (h - 1) / 2), s(2)), s(4) - h + 1);
end
